package types;

import com.fasterxml.jackson.databind.util.ClassUtil;

/** Jackson's ClassUtil.nameOf under the name app/reflect/ObjectIdInfo.java calls. */
public final class TypeNames {
    private TypeNames() {
    }

    public static String typeName(Class<?> type) {
        return ClassUtil.nameOf(type);
    }
}
