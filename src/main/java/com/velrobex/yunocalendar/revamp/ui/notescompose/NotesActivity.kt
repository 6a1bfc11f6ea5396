package com.velrobex.yunocalendar.revamp.ui.notescompose

import android.app.Activity

/** The notes screen; its content comes with its view model. */
class NotesActivity : Activity()
