/*
 * Writes images to disk for the profile and crop flows. saveProfileImage decodes a byte array and
 * re-encodes it as a JPEG into one fixed file in the shared Pictures folder, lowering quality for
 * large inputs. createTempCropFile makes a uniquely named file in the app's own Pictures directory
 * and records its path in a static field, which getCroppedImagePath returns until the next call.
 */
package mivatra.ai.tibot.mvp.locale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFileUtils {

    /**
     * Empty until createTempCropFile succeeds; it then holds only the most recent file's path,
     * shared by all callers.
     */
    private static String croppedImagePath = "";

    /**
     * Decodes the bytes and writes them as a JPEG to the fixed file tibot_profile.jpeg in the
     * public Pictures/Tibot folder, replacing any earlier copy. A failed decode or write is printed
     * and thrown on as an IllegalStateException, so no empty or absent file is returned.
     */
    public static File saveProfileImage(byte[] byteArray) {

        long imageSizeKB = byteArray.length;
        int qualityPercentage = 0;
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        File mFilePath = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                + File.separator + "Tibot");

        File fileLocation = new File(new String(mFilePath.getAbsolutePath()));
        // getParent of .../Pictures/Tibot is .../Pictures, so appending /Tibot gives the same
        // folder path as fileLocation.
        String localFilepath = fileLocation.getParent() + "/Tibot";

        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below fails and the catch turns that into an IllegalStateException.
        if (!fileLocation.exists())
            fileLocation.mkdirs();

        File destination = new File(localFilepath + "/tibot_profile.jpeg");
        // Deleting first means the file only ever holds the newest image; the second File object
        // names the same path.
        if (destination.exists()) {
            destination.delete();
            destination = new File(localFilepath, "/tibot_profile.jpeg");
        }

        OutputStream outputStream = null;
        try {

            // The threshold is compared with byteArray.length, so a 1,500,000-byte input is
            // written at quality 100 and a 3,000,000-byte input at quality 50.
            if (imageSizeKB < 2000500) {
                outputStream = new FileOutputStream(destination);
                qualityPercentage = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityPercentage, outputStream);
            } else {
                outputStream = new FileOutputStream(destination);
                qualityPercentage = 50;
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityPercentage, outputStream);
            }

            // The close in finally runs again afterwards; a second close on a closed stream has no
            // effect.
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destination;
    }

    public static File createTempCropFile(Context context) throws IOException {
        File storageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a random part between prefix and suffix, so each call makes a new
        // file; if getExternalFilesDir returns null, it uses the system temp directory instead.
        File tempFile = File.createTempFile("tibot_cropped", ".JPEG", storageDirectory);
        croppedImagePath = tempFile.getAbsolutePath();
        return tempFile;
    }

    public static String getCroppedImagePath() {
        return croppedImagePath;
    }
}
