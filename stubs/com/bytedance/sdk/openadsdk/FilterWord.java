// Stand-in for the ad SDK's dislike reason (not served here).
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

/**
 * A reason, possibly with second options under it.
 */
public class FilterWord {
    private final String name;
    private final List<FilterWord> options;

    FilterWord(String name, FilterWord... options) {
        this.name = name;
        this.options = Arrays.asList(options);
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
