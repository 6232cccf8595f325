// Stand-in for the Spotlight tutorial library (com.takusemba:spotlight): the highlight shapes
// (kept as sizes; the stand-in draws no highlight).
package com.takusemba.spotlight.shape

interface Shape {
    val duration: Long
}

class RoundedRectangle(
    val height: Float,
    val width: Float,
    val radius: Float = 0f,
    override val duration: Long = 500L,
) : Shape

class Circle(
    val radius: Float,
    override val duration: Long = 500L,
) : Shape
