package com.hs.yjseller.module.search;

/** How the search history is shown: a list of rows (DEFAULT) or wrapped chips (AUTO_WRAP). */
public enum HistoryViewType {
    DEFAULT, AUTO_WRAP
}
