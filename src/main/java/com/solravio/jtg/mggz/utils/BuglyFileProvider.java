/*
 * An empty subclass of androidx FileProvider, so it behaves exactly like FileProvider under its
 * own class name.
 */
package com.solravio.jtg.mggz.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
