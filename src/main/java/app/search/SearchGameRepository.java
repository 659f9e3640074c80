/*
 * Keeps a history of game searches in the SearchGameVo table through one shared instance. save
 * stores one row per pair of game name and search type. A repeat search only refreshes that row's
 * timestamp. listBySearchType returns the rows for one search type with the newest first, and
 * getRecentSearches cuts that list to at most five.
 */
package app.search;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

public class SearchGameRepository {

    /**
     * volatile lets threads that skip the lock in getInstance see a fully constructed instance.
     */
    private static volatile SearchGameRepository instance = null;

    private SearchGameRepository() {
    }

    public static SearchGameRepository getInstance() {

        if (instance == null) {
            synchronized (SearchGameRepository.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null)
                    instance = new SearchGameRepository();
            }
        }
        return instance;
    }

    private boolean insert(SearchGameVo searchGame) {

        if (searchGame == null)
            return false;

        ModelAdapter<SearchGameVo> adapter = FlowManager.getModelAdapter(SearchGameVo.class);
        return adapter.save(searchGame);
    }

    public boolean save(SearchGameVo searchGame) {

        if (searchGame == null)
            return false;

        // Matches on name and search type only, not gameid, so the same name under another type
        // gets a separate row.
        SearchGameVo storedGame = SQLite.select().from(SearchGameVo.class).where(
                SearchGameAdapter.gameName.eq(searchGame.getGamename()),
                SearchGameAdapter.searchType.eq(searchGame.getSearch_type())
        ).querySingle();

        if (storedGame == null) {
            // Stamps the insert time in epoch milliseconds, the value that listBySearchType sorts
            // on.
            searchGame.setAdd_time(System.currentTimeMillis());
            return insert(searchGame);
        } else {
            // Only the stored row's timestamp changes. The argument's other fields, such as
            // gameid, are not written.
            storedGame.setAdd_time(System.currentTimeMillis());
            return storedGame.update();
        }

    }

    public boolean deleteById(int id) {

        try {
            SQLite.delete().from(SearchGameVo.class).where(SearchGameAdapter.searchType.eq(id)).execute();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<SearchGameVo> listBySearchType(int searchType) {
        // Sorts by `add_time` descending, so the most recent search comes first.
        return SQLite.select().from(SearchGameVo.class).where(
                SearchGameAdapter.searchType.eq(searchType)
        ).orderBy(OrderBy.fromNameAlias(NameAlias.of("add_time")).descending()).queryList();
    }

    public List<SearchGameVo> getRecentSearches(int searchType) {

        List<SearchGameVo> searchGameVos = listBySearchType(searchType);
        if (searchGameVos == null)
            return null;
        if (searchGameVos.size() < 5)
            return searchGameVos;
        // With 8 rows this returns indices 0–4, the five newest. subList is a view backed by the
        // queried list, not a copy.
        return searchGameVos.subList(0, 5);
    }
}
