// Stand-in for io.realm.annotations.PrimaryKey of Realm Java (native, not served). The stand-in
// io.realm.Realm reads it at run time: insertOrUpdate replaces the row with the same key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
