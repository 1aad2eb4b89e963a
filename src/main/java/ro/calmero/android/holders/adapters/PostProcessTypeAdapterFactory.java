package ro.calmero.android.holders.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This class is used in order to customize any response after is received from the API server,
 * before being handled by anyone, post process after read. Here will be looked post process of
 * this response object if it is implementing what is needed.
 */
@Deprecated
public abstract class PostProcessTypeAdapterFactory<C> implements TypeAdapterFactory {
    private final Class<C> customizedClass;

    public PostProcessTypeAdapterFactory(Class<C> myClass) {
        customizedClass = myClass;
    }


    /**
     * Matching is on the exact raw type, so subclasses and other types fall through to Gson's
     * other adapters.
     */
    @Override
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != customizedClass) {
            return null; // this class only serializes 'customizedClass' types
        }

        TypeToken<C> myTypeToken = (TypeToken<C>) type;
        return (TypeAdapter<T>) customizeTypeAdapter(gson, myTypeToken);
    }

    private TypeAdapter<C> customizeTypeAdapter(final Gson gson, final TypeToken<C> type) {
        // Passing this factory to getDelegateAdapter skips it and returns the adapter Gson would
        // otherwise use, which avoids infinite recursion.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(PostProcessTypeAdapterFactory.this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                // The JSON is read into a tree first and then bound by the delegate. Writing uses
                // the delegate as is, with no post-processing.
                JsonElement tree = elementAdapter.read(in);

                final C deserialized = delegate.fromJsonTree(tree);
                return processAfterRead(deserialized);
            }
        };
    }

    /**
     *
     * @param deserialized the deserialized object before being transmitted to the caller
     * @return the deserialized object or a new updated object
     */
    @SuppressWarnings("unused")
    protected C processAfterRead(C deserialized) {
        return deserialized;
    }
}
