/*
 * Constructing it adds the app module's generated mapper, so the merged mapper's lookups reach
 * that module's bindings.
 */
package androidx.databinding;

/**
 * Merged mapper the runtime's DataBindingUtil uses: the app module's mapper, plus the mappers it
 * lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.synonor.mytanita.DataBinderMapperImpl());
  }
}
