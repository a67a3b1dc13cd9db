// Replacement for the lock-screen library's background picker: the user picks an image, a copy is
// kept in the app's storage, and loadBackground shows it.
package qlocker.common.bg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BackgroundActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file(this))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file(this).delete();
            }
        }
        finish();
    }

    /** Shows the kept image; with none kept the view stays as the layout draws it. */
    public static void loadBackground(PhotoView view) {
        File file = file(view.getContext());
        if (file.exists()) {
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "background");
    }
}
