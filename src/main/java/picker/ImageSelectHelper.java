package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import event.ImagePathsEvent;

/**
 * Opens the system picture picker and posts the picked pictures, copied to local files, as a
 * sticky ImagePathsEvent.
 */
public class ImageSelectHelper {
    private static final String TAG = "ImageSelectHelper";

    /**
     * Lets the user pick one picture (singleMode) or up to maxCount pictures; requestCode is the
     * code the picker is started with.
     */
    public static void openSelector(Activity activity, int requestCode, boolean singleMode, int maxCount) {
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putBoolean("singleMode", singleMode);
        args.putInt("maxCount", singleMode ? 1 : maxCount);
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNow();
    }

    /** A fragment without a view that starts the picker and receives its result. */
    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !requireArguments().getBoolean("singleMode"));
                startActivityForResult(intent, requireArguments().getInt("requestCode"));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == requireArguments().getInt("requestCode")
                    && resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int maxCount = requireArguments().getInt("maxCount");
                List<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    if (paths.size() >= maxCount) break;
                    String path = copyToFile(uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                if (!paths.isEmpty()) {
                    EventBus.getDefault().postSticky(new ImagePathsEvent(paths));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        /** Copies the picture behind uri into the cache folder; null when it cannot be read. */
        private String copyToFile(Uri uri) {
            File dir = new File(requireContext().getCacheDir(), "picked_images");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
