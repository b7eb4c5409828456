/*
 * Lets a host receive the SearchFragment that raised a search event.
 */
package app.fragment;

public interface SearchFragmentListener {

    void onSearchEvent(SearchFragment searchFragment);
}
