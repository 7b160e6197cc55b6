package com.temp.wendu.wdj;

import weather.forecast.data.tools.R;

/**
 * View ids that the Kotlin-style screens look up, each equal to the R.id of the same name.
 */
public final class ViewIds {
    public static final int adContainer = R.id.adContainer;
    public static final int backButton = R.id.backButton;
    public static final int bannerView = R.id.bannerView;
    public static final int cityText = R.id.cityText;
    public static final int compass1BackButton = R.id.compass1BackButton;
    public static final int compassBackButton = R.id.compassBackButton;
    public static final int compassImage = R.id.compassImage;
    public static final int directionText = R.id.directionText;
    public static final int progressBar = R.id.progressBar;
    public static final int temperatureText = R.id.temperatureText;
    public static final int todayIcon = R.id.todayIcon;
    public static final int todayRangeText = R.id.todayRangeText;
    public static final int tomorrowIcon = R.id.tomorrowIcon;
    public static final int tomorrowRangeText = R.id.tomorrowRangeText;
    public static final int topBar = R.id.topBar;
    public static final int versionText = R.id.versionText;
    public static final int wallpaperImage = R.id.wallpaperImage;
    public static final int weatherList = R.id.weatherList;
    public static final int weatherText = R.id.weatherText;
}
