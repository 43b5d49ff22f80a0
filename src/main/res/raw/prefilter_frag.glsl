// Averages four neighbours one step o apart, to shrink a picture without aliasing.
precision mediump float;
uniform sampler2D s;
uniform vec2 o;
varying vec2 t;
void main() {
    gl_FragColor = (texture2D(s, t - o) + texture2D(s, t + o) + texture2D(s, t + vec2(o.x, -o.y))
            + texture2D(s, t + vec2(-o.x, o.y))) * 0.25;
}
