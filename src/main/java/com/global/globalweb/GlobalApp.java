/*
 * Application class for the app, adding nothing to BaseApplication's behavior.
 */
package com.global.globalweb;

import app.banner.BaseApplication;

public final class GlobalApp extends BaseApplication {}
