// Stand-in for the Baidu Map search SDK (not served here): a suggestion request (the city is only a hint).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String city, keyword;

    public SuggestionSearchOption city(String city) { this.city = city; return this; }
    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }
}
