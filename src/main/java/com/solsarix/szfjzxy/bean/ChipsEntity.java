/*
 * An immutable pair of a chip's label and the object it stands for, made through the builder,
 * whose name call sets both at once.
 */
package com.solsarix.szfjzxy.bean;

import java.io.Serializable;

/**
 * A chip of a chosen-items row: its label and the item it stands for.
 */
public class ChipsEntity implements Serializable {

    private String name;
    /**
     * Serializing the entity also serializes this object, which fails unless the object is
     * Serializable too.
     */
    private Object object;

    private ChipsEntity(Builder builder) {
        name = builder.name;
        object = builder.object;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return object;
    }

    public static final class Builder {
        private String name;
        private Object object;

        private Builder() {
        }

        public Builder name(String name, Object object) {
            this.name = name;
            this.object = object;
            return this;
        }

        public ChipsEntity build() {
            return new ChipsEntity(this);
        }
    }
}
