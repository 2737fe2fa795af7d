package app.di;

/**
 * Has no members of its own and only joins two interfaces under one supertype.
 */
public abstract class BaseHolder implements te.e_2, ve.a_2 {
}
