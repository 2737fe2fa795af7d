/*
 * Builds the map from view-model class name to provider that Hilt's view-model factory looks up.
 * The constructor creates thirty ViewModelSwitchingProvider instances sharing one SingletonImpl,
 * each tagged with its own index. getHiltViewModelMap then pairs them by position with
 * SingletonComponent.VIEW_MODEL_NAMES.
 */
package app.di;

public final class ViewRefs extends BaseHolder {
    /**
     * Each itemN field holds the provider built with index N; fields are declared in text order
     * (item0, item1, item10 and so on), but the index follows the numeric suffix.
     */
    public ViewModelSwitchingProvider item0;

    public ViewModelSwitchingProvider item1;

    public ViewModelSwitchingProvider item10;

    public ViewModelSwitchingProvider item11;

    public ViewModelSwitchingProvider item12;

    public ViewModelSwitchingProvider item13;

    public ViewModelSwitchingProvider item14;

    public ViewModelSwitchingProvider item15;

    public ViewModelSwitchingProvider item16;

    public ViewModelSwitchingProvider item17;

    public ViewModelSwitchingProvider item18;

    public ViewModelSwitchingProvider item19;

    public ViewModelSwitchingProvider item2;

    public ViewModelSwitchingProvider item20;

    public ViewModelSwitchingProvider item21;

    public ViewModelSwitchingProvider item22;

    public ViewModelSwitchingProvider item23;

    public ViewModelSwitchingProvider item24;

    public ViewModelSwitchingProvider item25;

    public ViewModelSwitchingProvider item26;

    public ViewModelSwitchingProvider item27;

    public ViewModelSwitchingProvider item28;

    public ViewModelSwitchingProvider item29;

    public ViewModelSwitchingProvider item3;

    public ViewModelSwitchingProvider item4;

    public ViewModelSwitchingProvider item5;

    public ViewModelSwitchingProvider item6;

    public ViewModelSwitchingProvider item7;

    public ViewModelSwitchingProvider item8;

    public ViewModelSwitchingProvider item9;

    /**
     * All thirty providers share the same singletonImpl and differ only in the index, 0 to 29,
     * that they carry.
     */
    public ViewRefs(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.item0 = new ViewModelSwitchingProvider(singletonImpl, 0);
        this.item1 = new ViewModelSwitchingProvider(singletonImpl, 1);
        this.item2 = new ViewModelSwitchingProvider(singletonImpl, 2);
        this.item3 = new ViewModelSwitchingProvider(singletonImpl, 3);
        this.item4 = new ViewModelSwitchingProvider(singletonImpl, 4);
        this.item5 = new ViewModelSwitchingProvider(singletonImpl, 5);
        this.item6 = new ViewModelSwitchingProvider(singletonImpl, 6);
        this.item7 = new ViewModelSwitchingProvider(singletonImpl, 7);
        this.item8 = new ViewModelSwitchingProvider(singletonImpl, 8);
        this.item9 = new ViewModelSwitchingProvider(singletonImpl, 9);
        this.item10 = new ViewModelSwitchingProvider(singletonImpl, 10);
        this.item11 = new ViewModelSwitchingProvider(singletonImpl, 11);
        this.item12 = new ViewModelSwitchingProvider(singletonImpl, 12);
        this.item13 = new ViewModelSwitchingProvider(singletonImpl, 13);
        this.item14 = new ViewModelSwitchingProvider(singletonImpl, 14);
        this.item15 = new ViewModelSwitchingProvider(singletonImpl, 15);
        this.item16 = new ViewModelSwitchingProvider(singletonImpl, 16);
        this.item17 = new ViewModelSwitchingProvider(singletonImpl, 17);
        this.item18 = new ViewModelSwitchingProvider(singletonImpl, 18);
        this.item19 = new ViewModelSwitchingProvider(singletonImpl, 19);
        this.item20 = new ViewModelSwitchingProvider(singletonImpl, 20);
        this.item21 = new ViewModelSwitchingProvider(singletonImpl, 21);
        this.item22 = new ViewModelSwitchingProvider(singletonImpl, 22);
        this.item23 = new ViewModelSwitchingProvider(singletonImpl, 23);
        this.item24 = new ViewModelSwitchingProvider(singletonImpl, 24);
        this.item25 = new ViewModelSwitchingProvider(singletonImpl, 25);
        this.item26 = new ViewModelSwitchingProvider(singletonImpl, 26);
        this.item27 = new ViewModelSwitchingProvider(singletonImpl, 27);
        this.item28 = new ViewModelSwitchingProvider(singletonImpl, 28);
        this.item29 = new ViewModelSwitchingProvider(singletonImpl, 29);
    }

    /**
     * The view models by class name, in the order of SingletonComponent's name set.
     */
    @Override
    public java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The array runs in numeric order item0 to item29, so position k holds the provider with
        // index k whatever the field declaration order.
        javax.inject.Provider[] items = {item0, item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13,
                item14, item15, item16, item17, item18, item19, item20, item21, item22, item23, item24, item25, item26, item27,
                item28, item29};
        // A new HashMap is built on each call, so every caller gets its own map.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
        int i = 0;
        // Pairing is positional: the k-th name gets items[k], e.g. the third name maps to item2,
        // so it holds only if VIEW_MODEL_NAMES iterates in a stable order matching the provider
        // indices. More than thirty names runs past the array and throws
        // ArrayIndexOutOfBoundsException, fewer leave the last providers out, and a repeated name
        // keeps the later provider.
        for (Object name : SingletonComponent.VIEW_MODEL_NAMES) {
            map.put((String) name, items[i++]);
        }
        return map;
    }
}
