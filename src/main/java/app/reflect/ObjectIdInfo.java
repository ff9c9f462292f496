/*
 * Immutable holder for object identity settings: property name, scope, generator type, resolver
 * type, and whether references are always written as ids. INSTANCE supplies the defaults: no name,
 * Object scope and no generator.
 */
package app.reflect;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import types.TypeNames;

public final class ObjectIdInfo {
  public static final ObjectIdInfo INSTANCE = new ObjectIdInfo(
          PropertyName.NO_NAME, Object.class, null, false, null);

  public final Class scope;

  public final PropertyName propName;

  public final Class generatorType;

  public final Class resolverType;

  public final boolean alwaysAsId;

  public ObjectIdInfo(final PropertyName propName, final Class scope, final Class generatorType, final boolean alwaysAsId, final Class resolverType) {
    this.propName = propName;
    this.scope = scope;
    this.generatorType = generatorType;
    this.alwaysAsId = alwaysAsId;
    // A null resolver falls back to SimpleObjectIdResolver, so resolverType is never null;
    // toString leaves this field out.
    this.resolverType = resolverType == null ? SimpleObjectIdResolver.class : resolverType;
  }

  @Override
  public final String toString() {
    return "ObjectIdInfo: propName=" + this.propName + ", scope=" + TypeNames.typeName(this.scope) + ", generatorType=" + TypeNames.typeName(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
  }
}
