/*
 * Subclasses FileProvider with an empty body, so it inherits all of its behaviour unchanged.
 */
package com.tormeria.smartband.provider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
