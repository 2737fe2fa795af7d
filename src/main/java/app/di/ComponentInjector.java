package app.di;

import com.ixrorel.rabbithole.RabbitHole;

/**
 * Fills the application's injected fields; the singleton component implements it.
 */
public interface ComponentInjector {
    void injectRabbitHole(RabbitHole rabbitHole);
}
