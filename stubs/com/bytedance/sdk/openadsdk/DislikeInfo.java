// Stand-in for the ad SDK's dislike reasons (not served here).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /**
     * Always null: the stand-in offers no personalization prompt.
     */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
