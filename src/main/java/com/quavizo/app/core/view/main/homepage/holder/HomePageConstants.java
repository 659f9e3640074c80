/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.quavizo.app.core.view.main.homepage.holder;

public final class HomePageConstants {
}
