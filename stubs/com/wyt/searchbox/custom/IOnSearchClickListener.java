// Stand-in for SearchBox's IOnSearchClickListener (library not served): told the keyword that was searched for.
package com.wyt.searchbox.custom;

public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
