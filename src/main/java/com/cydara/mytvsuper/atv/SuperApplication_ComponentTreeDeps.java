/*
 * Declares an empty final class with no fields, constructors or methods to call.
 */
package com.cydara.mytvsuper.atv;

public final class SuperApplication_ComponentTreeDeps {
}
