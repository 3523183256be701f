// Stand-in for Restring (com.ice.restring:restring, not served by any registry). A string store:
// the app's overrides go in per language (from the loader at init and through setStrings), and a
// context from wrapContext reads them first in getString/getText, by the resource entry name, for
// the language of its configuration ("zh-HK" before "zh"); a name with no override reads the
// app's own resources. Its layout inflater gives a TextView inflated with android:text="@string/..."
// that string's override. The store lives in memory (the app asks for no persisting).
package com.ice.restring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Restring {
    private static final Map<String, Map<String, String>> strings = new HashMap<>();

    public interface StringsLoader {
        List<String> getLanguages();

        Map<String, String> getStrings(String language);
    }

    private Restring() {
    }

    /**
     * config.persist is never read, so strings live only in memory, whereas Restring with
     * persist(true) keeps them across app restarts.
     */
    public static void init(Context context, RestringConfig config) {
        if (config.stringsLoader != null) {
            for (String language : config.stringsLoader.getLanguages()) {
                setStrings(language, config.stringsLoader.getStrings(language));
            }
        }
    }

    public static void setStrings(String language, Map<String, String> newStrings) {
        synchronized (strings) {
            strings.put(language, new HashMap<>(newStrings));
        }
    }

    static String getString(String language, String key) {
        synchronized (strings) {
            Map<String, String> m = strings.get(language);
            return m == null ? null : m.get(key);
        }
    }

    public static Context wrapContext(Context base) {
        return new ContextWrapper(base) {
            private Resources resources;
            private LayoutInflater inflater;

            @Override
            public Resources getResources() {
                if (resources == null) resources = new RestringResources(super.getResources());
                return resources;
            }

            @Override
            public Object getSystemService(String name) {
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) return super.getSystemService(name);
                if (inflater == null) inflater = new RestringLayoutInflater(LayoutInflater.from(getBaseContext()), this, (RestringResources) getResources());
                return inflater;
            }
        };
    }

    private static class RestringLayoutInflater extends LayoutInflater {
        // the prefixes the platform's inflater tries for a tag with no package
        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};
        private final RestringResources resources;

        RestringLayoutInflater(LayoutInflater original, Context context, RestringResources resources) {
            super(original, context);
            this.resources = resources;
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new RestringLayoutInflater(this, newContext, resources);
        }

        @Override
        public void setFactory2(Factory2 factory) {
            super.setFactory2(new Factory2() {
                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    return withOverride(factory.onCreateView(parent, name, context, attrs), attrs);
                }

                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    return withOverride(factory.onCreateView(name, context, attrs), attrs);
                }
            });
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : PREFIXES) {
                try {
                    return withOverride(createView(name, prefix, attrs), attrs);
                } catch (ClassNotFoundException e) {
                    // not in this package: the next one
                }
            }
            return withOverride(super.onCreateView(name, attrs), attrs);
        }

        private View withOverride(View view, AttributeSet attrs) {
            if (view instanceof TextView) {
                int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
                String value = id == 0 ? null : resources.override(id);
                if (value != null) ((TextView) view).setText(value);
            }
            return view;
        }
    }

    private static class RestringResources extends Resources {
        RestringResources(Resources res) {
            // the wrapped resources' own loader and implementation, so views and drawables that the
            // framework inflates by class name resolve as they do through the base context
            super(res.getClassLoader());
            setImpl(res.getImpl());
        }

        private String override(int id) {
            Locale locale = getConfiguration().getLocales().get(0);
            String name;
            try {
                name = getResourceEntryName(id);
            } catch (NotFoundException e) {
                return null;
            }
            String value = Restring.getString(locale.getLanguage() + "-" + locale.getCountry(), name);
            return value != null ? value : Restring.getString(locale.getLanguage(), name);
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            String value = override(id);
            return value != null ? value : super.getText(id);
        }

        @Override
        public CharSequence getText(int id, CharSequence def) {
            String value = override(id);
            return value != null ? value : super.getText(id, def);
        }

        @Override
        public String getString(int id) throws NotFoundException {
            String value = override(id);
            return value != null ? value : super.getString(id);
        }

        @Override
        public String getString(int id, Object... formatArgs) throws NotFoundException {
            String value = override(id);
            return value != null ? String.format(getConfiguration().getLocales().get(0), value, formatArgs) : super.getString(id, formatArgs);
        }
    }
}
