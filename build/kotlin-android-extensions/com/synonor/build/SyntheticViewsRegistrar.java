/*
 * Registers the synthetic view-accessor extensions whenever the compiler invokes this registrar,
 * by calling the Android extensions plugin's companion helper directly with the project and
 * configuration it is handed, rather than running that plugin's own registrar.
 */
package com.synonor.build;

import org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar;
import org.jetbrains.kotlin.com.intellij.mock.MockProject;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;

/**
 * Build tool, not app code: registers the kotlinx.android.synthetic view accessors of the
 * kotlin-android-extensions compiler plugin, which since Kotlin 1.8 reports itself as removed
 * before doing so (BUILD-NOTES pitfall 6). The plugin's own command-line options are kept.
 */
public class SyntheticViewsRegistrar implements ComponentRegistrar {
    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        AndroidComponentRegistrar.Companion.registerViewExtensions(configuration, false, project);
    }
}
