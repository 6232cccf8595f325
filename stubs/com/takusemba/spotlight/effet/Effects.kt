// Stand-in for the Spotlight tutorial library (com.takusemba:spotlight): the highlight's effect
// (none drawn by the stand-in).
package com.takusemba.spotlight.effet

interface Effect

class EmptyEffect : Effect
