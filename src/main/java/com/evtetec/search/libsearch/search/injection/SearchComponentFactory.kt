/*
 * Builds a SearchComponent by handing the given dependencies to the builder and then building it.
 */
package com.evtetec.search.libsearch.search.injection

class SearchComponentFactory {
    fun build(builder: SearchComponent.Builder,
              dependencies: SearchDependencies): SearchComponent {
        return builder.addDependencies(dependencies).build()
    }
}
