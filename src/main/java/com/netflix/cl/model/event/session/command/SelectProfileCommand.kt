package com.netflix.cl.model.event.session.command

/** The user picks a profile on the profiles gate. */
class SelectProfileCommand : Command()
