package com.mivalio;

/**
 * The screen the app restarts at; the splash's own work is not part of these files.
 */
public class SplashActivity extends BaseActivity {
}
