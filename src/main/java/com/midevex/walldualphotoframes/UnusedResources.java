/*
 * Declares an empty final class with no members or behaviour.
 */
package com.midevex.walldualphotoframes;

public final class UnusedResources {
}
