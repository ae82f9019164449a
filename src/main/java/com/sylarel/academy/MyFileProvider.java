/*
 * Empty subclass; it inherits all of its content-sharing behaviour from androidx FileProvider.
 */
package com.sylarel.academy;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
