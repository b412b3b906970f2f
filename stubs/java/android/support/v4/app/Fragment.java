// Stands in for the support library's Fragment, which arouter-compiler looks up when it classifies @Route classes (the Android build's jetifier maps it to androidx); nothing uses it at run time.
package android.support.v4.app;

public class Fragment {
}
