/*
 * Empty class with no members; none of the code here reads it.
 */
package net.velsadex.i7app.ui.framework;

public final class I7App_ComponentTreeDeps {
}
