package app.di;

/** Members injection of the Application; the singleton component implements it. */
public interface CarRentalBaseInjector {
    void injectCarRentalBase();
}
