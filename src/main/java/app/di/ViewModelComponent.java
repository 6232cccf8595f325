package app.di;

import androidx.lifecycle.x0_2;
import generated.GeneratedComponent;
import viewmodel.ViewModelComponentEntry;

/**
 * Per-owner graph of 48 switching providers, indices 0 to 47. Each provider is tied to the shared
 * application component and to this instance. Here each field's suffix matches its index.
 */
public final class ViewModelComponent implements ViewModelComponentEntry, GeneratedComponent {
    public final ApplicationComponent appComponent;
    public final x0_2 owner;
    public final ViewModelSwitchingProvider provider0;
    public final ViewModelSwitchingProvider provider1;
    public final ViewModelSwitchingProvider provider2;
    public final ViewModelSwitchingProvider provider3;
    public final ViewModelSwitchingProvider provider4;
    public final ViewModelSwitchingProvider provider5;
    public final ViewModelSwitchingProvider provider6;
    public final ViewModelSwitchingProvider provider7;
    public final ViewModelSwitchingProvider provider8;
    public final ViewModelSwitchingProvider provider9;
    public final ViewModelSwitchingProvider provider10;
    public final ViewModelSwitchingProvider provider11;
    public final ViewModelSwitchingProvider provider12;
    public final ViewModelSwitchingProvider provider13;
    public final ViewModelSwitchingProvider provider14;
    public final ViewModelSwitchingProvider provider15;
    public final ViewModelSwitchingProvider provider16;
    public final ViewModelSwitchingProvider provider17;
    public final ViewModelSwitchingProvider provider18;
    public final ViewModelSwitchingProvider provider19;
    public final ViewModelSwitchingProvider provider20;
    public final ViewModelSwitchingProvider provider21;
    public final ViewModelSwitchingProvider provider22;
    public final ViewModelSwitchingProvider provider23;
    public final ViewModelSwitchingProvider provider24;
    public final ViewModelSwitchingProvider provider25;
    public final ViewModelSwitchingProvider provider26;
    public final ViewModelSwitchingProvider provider27;
    public final ViewModelSwitchingProvider provider28;
    public final ViewModelSwitchingProvider provider29;
    public final ViewModelSwitchingProvider provider30;
    public final ViewModelSwitchingProvider provider31;
    public final ViewModelSwitchingProvider provider32;
    public final ViewModelSwitchingProvider provider33;
    public final ViewModelSwitchingProvider provider34;
    public final ViewModelSwitchingProvider provider35;
    public final ViewModelSwitchingProvider provider36;
    public final ViewModelSwitchingProvider provider37;
    public final ViewModelSwitchingProvider provider38;
    public final ViewModelSwitchingProvider provider39;
    public final ViewModelSwitchingProvider provider40;
    public final ViewModelSwitchingProvider provider41;
    public final ViewModelSwitchingProvider provider42;
    public final ViewModelSwitchingProvider provider43;
    public final ViewModelSwitchingProvider provider44;
    public final ViewModelSwitchingProvider provider45;
    public final ViewModelSwitchingProvider provider46;
    public final ViewModelSwitchingProvider provider47;

    public ViewModelComponent(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent, x0_2 owner) {
        // This must be assigned before the providers below are created, because they read
        // this.appComponent. Moved later, every provider would receive null.
        this.appComponent = appComponent;
        this.owner = owner;
        // This passes `this` while the constructor is still running. When provider0 is created,
        // provider1 to provider47 are still null and stay null until the constructor returns, so
        // no provider may be resolved from inside this constructor.
        this.provider0 = new ViewModelSwitchingProvider(this.appComponent, this, 0);
        this.provider1 = new ViewModelSwitchingProvider(this.appComponent, this, 1);
        this.provider2 = new ViewModelSwitchingProvider(this.appComponent, this, 2);
        this.provider3 = new ViewModelSwitchingProvider(this.appComponent, this, 3);
        this.provider4 = new ViewModelSwitchingProvider(this.appComponent, this, 4);
        this.provider5 = new ViewModelSwitchingProvider(this.appComponent, this, 5);
        this.provider6 = new ViewModelSwitchingProvider(this.appComponent, this, 6);
        this.provider7 = new ViewModelSwitchingProvider(this.appComponent, this, 7);
        this.provider8 = new ViewModelSwitchingProvider(this.appComponent, this, 8);
        this.provider9 = new ViewModelSwitchingProvider(this.appComponent, this, 9);
        this.provider10 = new ViewModelSwitchingProvider(this.appComponent, this, 10);
        this.provider11 = new ViewModelSwitchingProvider(this.appComponent, this, 11);
        this.provider12 = new ViewModelSwitchingProvider(this.appComponent, this, 12);
        this.provider13 = new ViewModelSwitchingProvider(this.appComponent, this, 13);
        this.provider14 = new ViewModelSwitchingProvider(this.appComponent, this, 14);
        this.provider15 = new ViewModelSwitchingProvider(this.appComponent, this, 15);
        this.provider16 = new ViewModelSwitchingProvider(this.appComponent, this, 16);
        this.provider17 = new ViewModelSwitchingProvider(this.appComponent, this, 17);
        this.provider18 = new ViewModelSwitchingProvider(this.appComponent, this, 18);
        this.provider19 = new ViewModelSwitchingProvider(this.appComponent, this, 19);
        this.provider20 = new ViewModelSwitchingProvider(this.appComponent, this, 20);
        this.provider21 = new ViewModelSwitchingProvider(this.appComponent, this, 21);
        this.provider22 = new ViewModelSwitchingProvider(this.appComponent, this, 22);
        this.provider23 = new ViewModelSwitchingProvider(this.appComponent, this, 23);
        this.provider24 = new ViewModelSwitchingProvider(this.appComponent, this, 24);
        this.provider25 = new ViewModelSwitchingProvider(this.appComponent, this, 25);
        this.provider26 = new ViewModelSwitchingProvider(this.appComponent, this, 26);
        this.provider27 = new ViewModelSwitchingProvider(this.appComponent, this, 27);
        this.provider28 = new ViewModelSwitchingProvider(this.appComponent, this, 28);
        this.provider29 = new ViewModelSwitchingProvider(this.appComponent, this, 29);
        this.provider30 = new ViewModelSwitchingProvider(this.appComponent, this, 30);
        this.provider31 = new ViewModelSwitchingProvider(this.appComponent, this, 31);
        this.provider32 = new ViewModelSwitchingProvider(this.appComponent, this, 32);
        this.provider33 = new ViewModelSwitchingProvider(this.appComponent, this, 33);
        this.provider34 = new ViewModelSwitchingProvider(this.appComponent, this, 34);
        this.provider35 = new ViewModelSwitchingProvider(this.appComponent, this, 35);
        this.provider36 = new ViewModelSwitchingProvider(this.appComponent, this, 36);
        this.provider37 = new ViewModelSwitchingProvider(this.appComponent, this, 37);
        this.provider38 = new ViewModelSwitchingProvider(this.appComponent, this, 38);
        this.provider39 = new ViewModelSwitchingProvider(this.appComponent, this, 39);
        this.provider40 = new ViewModelSwitchingProvider(this.appComponent, this, 40);
        this.provider41 = new ViewModelSwitchingProvider(this.appComponent, this, 41);
        this.provider42 = new ViewModelSwitchingProvider(this.appComponent, this, 42);
        this.provider43 = new ViewModelSwitchingProvider(this.appComponent, this, 43);
        this.provider44 = new ViewModelSwitchingProvider(this.appComponent, this, 44);
        this.provider45 = new ViewModelSwitchingProvider(this.appComponent, this, 45);
        this.provider46 = new ViewModelSwitchingProvider(this.appComponent, this, 46);
        this.provider47 = new ViewModelSwitchingProvider(this.appComponent, this, 47);
    }
}
