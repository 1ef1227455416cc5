package com.solsarix.szfjzxy.event.fubao;

/**
 * Asks the search result page at index to search again.
 */
public class FubaoSearchResultRefreshEvnet {
    private final int index;

    public FubaoSearchResultRefreshEvnet(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
