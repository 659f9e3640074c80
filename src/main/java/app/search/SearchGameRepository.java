package app.search;

import com.raizlabs.android.dbflow.config.FlowManager;

import f7.j_2;
import f7.m_2;
import f7.o_2;

import k7.g_2;

import java.util.List;

public class SearchGameRepository {

    private static volatile SearchGameRepository instance = null;

    private SearchGameRepository() {
    }

    public static SearchGameRepository getInstance() {

        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance. The volatile field makes a fully built instance visible
        // to other threads.
        if (instance == null) {
            synchronized (SearchGameRepository.class) {
                if (instance == null)
                    instance = new SearchGameRepository();
            }
        }
        return instance;
    }

    private boolean insert(SearchGameVo searrchGame) {

        if (searrchGame == null)
            return false;

        g_2<SearchGameVo> adapter = FlowManager.g(SearchGameVo.class);
        return adapter.T(searrchGame);
    }

    public boolean save(SearchGameVo searrchGame) {

        if (searrchGame == null)
            return false;

        // A repeat search for the same gamename and search_type reuses the stored row rather than
        // adding a duplicate, since the table has no unique key on these columns.
        SearchGameVo searrchGame1 = o_2.b().b(SearchGameVo.class).p(
                SearchGameAdapter.gameName.b(searrchGame.getGamename()),
                SearchGameAdapter.searchType.b(searrchGame.getSearch_type())
        ).n();

        if (searrchGame1 == null) {
            searrchGame.setAdd_time(System.currentTimeMillis());
            return insert(searrchGame);
        } else {
            searrchGame1.setAdd_time(System.currentTimeMillis());
            // The stored row is updated here, not the argument, so only its add_time changes. The
            // argument's other fields are not written.
            return searrchGame1.update();
        }

    }

    public boolean deleteById(int id) {

        try {
            o_2.a().b(SearchGameVo.class).p(SearchGameAdapter.searchType.b(id)).r();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<SearchGameVo> listBySearchType(int searchType) {
        return o_2.b().b(SearchGameVo.class).p(
                SearchGameAdapter.searchType.b(searchType)
        ).q(m_2.e(j_2.i("add_time")).b()).m();
    }

    public List<SearchGameVo> getRecentSearches(int searchType) {

        List<SearchGameVo> searchGameVos = listBySearchType(searchType);
        if (searchGameVos == null)
            return null;
        // Caps the result at five entries. A shorter list is returned whole, and the longer case
        // returns a subList view backed by the full list.
        if (searchGameVos.size() < 5)
            return searchGameVos;
        return searchGameVos.subList(0, 5);
    }
}
