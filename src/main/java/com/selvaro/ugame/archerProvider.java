package com.selvaro.ugame;

import android.support.v4.content.FileProvider;

/**
 * The app's FileProvider, declared in the manifest under the authority "<package>.fileProvider" with
 * the paths in res/xml/file_paths.xml; InstallApk takes its content URIs from it.
 */
public class archerProvider extends FileProvider {
}
