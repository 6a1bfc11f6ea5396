package com.velrobex.yunocalendar.revamp.ui.exhibition

/** Injector of the absent exhibition screen: an empty marker that the app component carries. */
interface ExhibitionActivityInjector
