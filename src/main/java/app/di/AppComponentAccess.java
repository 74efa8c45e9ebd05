package app.di;

/** Marks AppComponent's package-internal constructors, as Dagger's generated code does; always passed as null. */
final class AppComponentAccess {
    private AppComponentAccess() {
    }
}
