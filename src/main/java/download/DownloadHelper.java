package download;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.quavizo.app.core.data.model.game.GameExtraVo;

import java.io.File;

/**
 * The game downloads kept on this device (OkDownload's stored tasks): a progress is written back
 * to its stored row as it arrives, and a game's download is dropped with its partial file.
 */
public class DownloadHelper {
    private static volatile DownloadHelper instance;

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    /** Stores the download's latest state, so that the download list reads it. */
    public void updateProgress(Progress progress) {
        DownloadManager.getInstance().replace(progress);
    }

    /** Drops every stored download of the game, with what it had written. */
    public void removeDownload(int gameId) {
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            if (progress.extra1 instanceof GameExtraVo && ((GameExtraVo) progress.extra1).getGameid() == gameId) {
                if (progress.filePath != null) {
                    new File(progress.filePath).delete();
                }
                DownloadManager.getInstance().delete(progress.tag);
            }
        }
    }
}
