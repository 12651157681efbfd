/*
 * Abstract base whose subclasses run an interaction when onEnter receives a Page.
 */
package app.page.privacy

import app.privacy.page.Page

/**
 * 页面处理器，负责处理特定页面被打开时进行具体的交互行为
 */
abstract class PageHandler {

    abstract fun onEnter(pageFrom: Page)

}
