/*
 * Declares an ActionFilter for the "action" field, built with -1 and an IntegerWhiteList that
 * wraps the given integer list.
 */
package app.event.config

import app.report.filter.rule.ActionFilter
import app.event.filter.IntegerWhiteList

//@formatter:off
class ActionFilters {
    class ActionWhiteListFilter(actionWhiteList: MutableList<Int>) :
            ActionFilter("action", -1, IntegerWhiteList(actionWhiteList))
}
//@formatter:on
