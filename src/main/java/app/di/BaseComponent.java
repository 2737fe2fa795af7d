package app.di;

/**
 * Declares no members of its own and only gathers the four interfaces into one supertype.
 */
public abstract class BaseComponent implements ComponentInjector, re.a_2, dagger.hilt.android.internal.managers.d_2, ve.a_2 {
}
