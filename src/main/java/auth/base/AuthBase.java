/*
 * An empty final subclass of BaseClass that declares no members.
 */
package auth.base;

import core.BaseClass;

public final class AuthBase extends BaseClass {
}
