/*
 * Lists the kinds of workflow a run can be, besides Unknown.
 */
package com.evdetia.eltedor.workflow

/** Url loads a page from a URL; Resource loads the installed H5 package. */
enum class WorkflowType {
    Unknown,
    Url,
    Resource,
}
