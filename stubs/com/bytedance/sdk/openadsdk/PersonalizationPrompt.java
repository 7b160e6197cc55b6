// Stand-in for the ad SDK's personalization prompt (not served here).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
