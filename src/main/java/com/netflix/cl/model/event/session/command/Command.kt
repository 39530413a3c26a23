package com.netflix.cl.model.event.session.command

import com.netflix.cl.model.event.session.action.Action

/** An action that the user asks for by a command. */
abstract class Command : Action()
